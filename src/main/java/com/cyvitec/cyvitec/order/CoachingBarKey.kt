package com.cyvitec.cyvitec.order

/**
 * Reuses OrderHeaderState::animationKey as a function object, and the key it returns may be null.
 */
private object CoachingBarKey : (OrderHeaderState) -> Any? by OrderHeaderState::animationKey
