// Stand-in for the oven as a Bluetooth LE device (BlinkUp pairing), answering through Robolectric's Bluetooth shadows.
package com.cyvitec.stub.oven;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.cyvitec.stub.backend.StubBackend;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * An oven plugged in near the phone. powerOn() (with the phone's Bluetooth on) makes it advertise the BlinkUp service
 * with its name, seen by the phone's next LE scan. A GATT connection gets Device Information 0x180A (0x2A25 device id,
 * 0x2A23 serial number, 0x2A24 model) and the BlinkUp write characteristics; every answer reaches the app's callback
 * later on the main looper, as over a radio. After the trigger write the oven joins the Wi-Fi it was given if SSID and
 * password match its network, and enrols with the setup cloud of the stub backend under the written token and plan id.
 */
public final class BleOven {
    private static final UUID BLINKUP_SERVICE = UUID.fromString("FADA47BE-C455-48C9-A5F2-AF7CF368D719");
    private static final UUID TOKEN = UUID.fromString("BD107D3E-4878-4F6D-AF3D-DA3B234FF584");
    private static final UUID PLAN_ID = UUID.fromString("A90AB0DC-7B5C-439A-9AB5-2107E0BD816E");
    private static final UUID SSID = UUID.fromString("5EBA1956-32D3-47C6-81A6-A7E59F18DAC0");
    private static final UUID PASSWORD = UUID.fromString("ED694AB9-4756-4528-AA3A-799A4FD11117");
    private static final UUID TRIGGER = UUID.fromString("F299C342-8A8A-4544-AC42-08C841737B1B");

    private final StubBackend cloud;
    private final String name;
    private final String deviceId;
    private final String serialNumber;
    private final String model;
    private final String wifiSsid;
    private final String wifiPassword;
    private final String address;
    private final Map<UUID, String> written = new HashMap<>();
    private final Handler radio = new Handler(Looper.getMainLooper());

    /** wifiSsid/wifiPassword: the network the oven can reach; model: one of the backend's oven models (gen2, airvala). */
    public BleOven(StubBackend cloud, String name, String deviceId, String serialNumber, String model, String wifiSsid,
            String wifiPassword) {
        this.cloud = cloud;
        this.name = name;
        this.deviceId = deviceId;
        this.serialNumber = serialNumber;
        this.model = model;
        this.wifiSsid = wifiSsid;
        this.wifiPassword = wifiPassword;
        Random r = new Random();
        address = String.format("02:%02X:%02X:%02X:%02X:%02X", r.nextInt(256), r.nextInt(256), r.nextInt(256), r.nextInt(256), r.nextInt(256));
    }

    public void powerOn() {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer ad = ByteBuffer.allocate(3 + 18 + 2 + nameBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        ad.put(new byte[] {2, 0x01, 0x06, 17, 0x07});
        ad.putLong(BLINKUP_SERVICE.getLeastSignificantBits()).putLong(BLINKUP_SERVICE.getMostSignificantBits());
        ad.put((byte) (nameBytes.length + 1)).put((byte) 0x09).put(nameBytes);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(ad.array()), -50, SystemClock.elapsedRealtimeNanos()));
    }

    public String token() {
        return written.get(TOKEN);
    }

    public String planId() {
        return written.get(PLAN_ID);
    }

    public String ssid() {
        return written.get(SSID);
    }

    public String password() {
        return written.get(PASSWORD);
    }

    public String trigger() {
        return written.get(TRIGGER);
    }

    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt g = shadowOf(gatt);
        BluetoothGattService info = new BluetoothGattService(uuid16(0x180A), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        info.addCharacteristic(readable(uuid16(0x2A25), deviceId));
        info.addCharacteristic(readable(uuid16(0x2A23), serialNumber));
        info.addCharacteristic(readable(uuid16(0x2A24), model));
        BluetoothGattService blinkup = new BluetoothGattService(BLINKUP_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID u : List.of(TOKEN, PLAN_ID, SSID, PASSWORD, TRIGGER)) {
            blinkup.addCharacteristic(new BluetoothGattCharacteristic(u, BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        g.addDiscoverableService(info);
        g.addDiscoverableService(blinkup);
        g.setGattCallback(new Link(g.getGattCallback()));
        radio.post(() -> g.notifyConnection(address));
    }

    private void received(BluetoothGattCharacteristic c) {
        written.put(c.getUuid(), new String(c.getValue(), StandardCharsets.UTF_8));
        if (c.getUuid().equals(TRIGGER) && wifiSsid.equals(written.get(SSID)) && wifiPassword.equals(written.get(PASSWORD))) {
            cloud.enrolDevice(written.get(TOKEN), written.get(PLAN_ID), deviceId);
        }
    }

    private static BluetoothGattCharacteristic readable(UUID uuid, String value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        c.setValue(value.getBytes(StandardCharsets.UTF_8));
        return c;
    }

    private static UUID uuid16(int id) {
        return UUID.fromString(String.format("0000%04X-0000-1000-8000-00805F9B34FB", id));
    }

    /** The radio link: the shadow answers at once, the app hears it on a later turn of the main looper. */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Link(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            radio.post(() -> app.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            radio.post(() -> app.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value, int status) {
            radio.post(() -> app.onCharacteristicRead(gatt, c, value, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            received(c);
            radio.post(() -> app.onCharacteristicWrite(gatt, c, status));
        }
    }
}
