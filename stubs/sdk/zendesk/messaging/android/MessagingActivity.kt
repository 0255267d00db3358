// Local stand-in for the Zendesk messaging SDK (its conversation screen), used because the SDK isn't served here.
package zendesk.messaging.android

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/**
 * The support conversation screen: no agent answers here, so it only shows that the chat is open.
 */
class MessagingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Messaging"
        setContentView(TextView(this).apply { text = title })
    }
}
