package com.cyvitec.cyvitec.core

import android.os.Bundle
import android.view.View
import com.fullstory.FS
import timber.log.Timber

const val startCookingMoment: String = "Cook By Barcode"
const val getIntentRoutineMoment: String = "Get Intent Routine"


const val blinkUpMoment: String = "Connect To Oven"

/**
 * The event name is the fragment name prefixed with "Started_" or "Stopped_", so both ends of one
 * screen share a suffix.
 */
fun fsFragmentLog(fragmentName:String,started:Boolean,properties:Map<String,*> = emptyMap<String, Any>()){
    var finalName:String=if(started){
        "Started_$fragmentName"

    }
    else{
        "Stopped_$fragmentName"
    }
    FS.event(finalName,properties)
    val bundle = Bundle()
    properties.forEach {
        // Every value is stored as a string via toString(), so a null value arrives as "null".
        bundle.putString(it.key, it.value.toString())
    }
    CyvitecLoggerImpl.firebaseLog(finalName,bundle)


}
fun logFs(
    analytic: AnalyticEvent
) {

    //get properties from analytic property bundle
    val properties= attributeMap(analytic)
    //send them to FS
    FS.event(analytic.eventName,properties)

    val bundle=Bundle()
    attributeMap(analytic).forEach {
        bundle.putString(it.key, it.value.toString())
    }
    // Only the Firebase name swaps dashes for underscores; FS keeps the event name unchanged.
    CyvitecLoggerImpl.firebaseLog(analytic.eventName.replace("-","_"),bundle)

    Timber.d("FSLOG-${analytic}")
}

fun fsUnMask(
    view: View
) {
    FS.addClass(view, "fs-unmask")
}
fun View.fsUnmask(
): View{
    // Returns the view so the call can be chained
    FS.addClass(this, "fs-unmask")
    return this
}
