package com.cyvitec.cyvitec.models

data class CreateUser(
    val id:Int, //": 1,
    val name:String,
    val email:String,
    val customerid:String) //": "cus_{}"
{
    fun toUser(): User{
        // Only id, name, email and customerid carry over; every other field gets a null, zero,
        // false or empty default.
        return User(
            id = this.id,
            about = null,
            stripeSubscription = Subscription(
                null,
                this.customerid,
                null,
                null,
                false,
                null,
                1,
                null,
                null,
                null,
                null,
                false
            ),
            verifiedEmailAt = null,
            breakfastPreferences = null,
            keepWarm = 0,
            quantity = 0,
            userInfo = UserInfo(
                email = this.email,
                name = this.name,
                isBreakfastEnabled = false,
                isCustomEnabled = false,
                isFacebookUser = false,
                hasPushEnabled = false,
                breakfastNotificationOptions = mapOf(),
                notificationOptions = mapOf()
            ),
            referralCode = ReferralCode("", "")
        )
    }
}
