// Local stand-in for the Zendesk core SDK (zendesk.core identities), used because the SDK isn't served here.
package zendesk.core

/** Who the support requests are from. */
interface Identity

/** A user known by no name or email. */
class AnonymousIdentity private constructor() : Identity {
    class Builder {
        fun build(): Identity = AnonymousIdentity()
    }
}
