// Local stand-in for the Zendesk Guide SDK (zendesk.support.guide help center), used because the SDK isn't served here.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

/**
 * The help-center index, or the articles of the given sections; with no help center here it shows
 * which sections were asked for.
 */
class HelpCenterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sections = intent.getLongArrayExtra(EXTRA_SECTION_IDS)
        title = if (sections == null || sections.isEmpty()) "Help center" else "Sections ${sections.joinToString()}"
        setContentView(TextView(this).apply { text = title })
    }

    class Builder internal constructor() {
        private var sectionIds = longArrayOf()
        private var contactUsButtonVisible = true
        private var showConversationsMenuButton = false

        fun withArticlesForSectionIds(vararg ids: Long) = apply { sectionIds = ids }
        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }
        fun withShowConversationsMenuButton(show: Boolean) = apply { showConversationsMenuButton = show }

        /**
         * Only the first configuration is read, and only for its contact-us flag, which defaults
         * to visible when none is given; the Zendesk Guide SDK instead passes every configuration
         * given here on to the screens opened from the help center.
         */
        fun show(context: Context, vararg configs: ArticleConfiguration) {
            context.startActivity(
                Intent(context, HelpCenterActivity::class.java)
                    .putExtra(EXTRA_SECTION_IDS, sectionIds)
                    .putExtra(ViewArticleActivity.EXTRA_CONTACT_US, contactUsButtonVisible)
                    .putExtra(EXTRA_CONVERSATIONS, showConversationsMenuButton)
                    .putExtra(EXTRA_ARTICLE_CONTACT_US, configs.firstOrNull()?.contactUsButtonVisible ?: true)
                    .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
    }

    companion object {
        const val EXTRA_SECTION_IDS = "section_ids"
        const val EXTRA_CONVERSATIONS = "show_conversations"
        const val EXTRA_ARTICLE_CONTACT_US = "article_contact_us_visible"

        fun builder() = Builder()
    }
}
