/*
 * Holds app-wide constants: HTTP status codes given special names, screen and tab identifiers,
 * legal page URLs, sign-up source tags and the hosts used for web sign-up dismissal.
 */
package com.cyvitec.cyvitec.core

import com.cyvitec.cyvitec.BuildConfig

/**
 * Despite the name, this is one space character, unlike EMPTY_STRING.
 */
const val EMPTY_SPACE = " "

const val EMPTY_STRING = ""

const val HTTP_RATE_LIMIT = 429

const val HTTP_SOLD_OUT = 400

const val ALLERGENS = "allergens"

const val MENU_TERM = "menu_term"

const val CONFIRMATION_POPUP = "confirmation_pop_up"

/**
 * Tab indexes are strings, not ints, and no constant here uses index 1.
 */
const val ORDERS_TAB_INDEX = "0"

const val COOKING_TAB_INDEX = "2"

const val SETTINGS_TAB_INDEX = "3"

const val ORDERS_TAB_NAME = "orders"

const val COOKING_TAB_NAME = "cooking"

const val SETTINGS_TAB_NAME = "settings"

const val URL = "URL"

const val COACHING_BAR = "coaching_bar"

const val PRIVACY_POLICY = "https://my.app.example/legal/privacy-policy"

const val TERMS_URL = "https://my.app.example/legal/terms-of-service"

const val ORDER_TAB = "order_tab"

const val SETTINGS = "settings"

const val ORDER_SUMMARY = "order_summary"

const val MEAL_PLAN_SETTINGS = "meal_plan_settings"

const val UTM_SOURCE_HOME_BANNER_DYNAMIC = "SignUpHomeBannerDynamic"

const val UTM_SOURCE_HOME_SMALL_BANNER = "SignUpHomeBannerSmall"

const val UTM_SOURCE_MENU_STATIC_HEADER = "SignUpMenuStaticHeader"

const val UTM_SOURCE_SETTINGS = "SignUpSettings"

const val WEB_SIGN_UP_DISMISS_PATH = "my.app.example"

const val WEB_SIGN_UP_DISMISS_PATH_DEV = "my.dev.app.example"

/**
 * Returns the dev host when BuildConfig.IS_DEV is true, otherwise the production host.
 */
fun webSignUpDismissPath() = if (BuildConfig.IS_DEV) WEB_SIGN_UP_DISMISS_PATH_DEV else WEB_SIGN_UP_DISMISS_PATH
