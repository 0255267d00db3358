// Local stand-in for the Zendesk Guide SDK (zendesk.support.guide article screen), used because the SDK isn't served here.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

/** Settings a help-center screen passes on to the articles opened from it. */
class ArticleConfiguration internal constructor(val contactUsButtonVisible: Boolean)

/**
 * Shows one help-center article, by id; with no help center here it shows which article was asked for.
 */
class ViewArticleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Article ${intent.getLongExtra(EXTRA_ARTICLE_ID, 0)}"
        setContentView(TextView(this).apply { text = title })
    }

    class Builder internal constructor(private val articleId: Long?) {
        private var contactUsButtonVisible = true

        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }

        fun config() = ArticleConfiguration(contactUsButtonVisible)

        fun show(context: Context) {
            val id = articleId ?: throw IllegalStateException("No article id")
            context.startActivity(
                Intent(context, ViewArticleActivity::class.java)
                    .putExtra(EXTRA_ARTICLE_ID, id)
                    .putExtra(EXTRA_CONTACT_US, contactUsButtonVisible)
                    .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
    }

    companion object {
        const val EXTRA_ARTICLE_ID = "article_id"
        const val EXTRA_CONTACT_US = "contact_us_visible"

        fun builder() = Builder(null)
        fun builder(articleId: Long) = Builder(articleId)
    }
}
