/*
 * Holds the fields returned when a user is created and builds a full User from them. Every other
 * field gets a fixed starting value.
 */
package com.cyvitec.cyvitec.models

data class CreateUser(
    val id:Int, //": 1,
    val name:String,
    val email:String,
    val customerid:String) //": "cus_{}"
{
    /**
     * Only id, name, email and customerid come from this object. Cash and discount start at 0,
     * both token maps are empty, and every info flag is false.
     */
    fun toUser(): User{
        return User(
            userId = this.id,
            shippingAddresses = null,
            subscription = Subscription(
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
            productPurchases = null,
            estimatedDeliveryDays = null,
            cashCents = 0,
            discountCents = 0,
            info = UserInfo(
                name = this.name,
                email = this.email,
                qaModeEnabled = false,
                isEmployee = false,
                goodCustomer = false,
                emailVerified = false,
                fcmTokens = mapOf(),
                pushTokens = mapOf()
            ),
            referralCode = ReferralCode("", "")
        )
    }
}
