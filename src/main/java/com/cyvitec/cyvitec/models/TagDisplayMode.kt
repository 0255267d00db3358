/*
 * Closed set of tag presentation styles; Tag.displayMode() maps raw strings onto these, falling
 * back to UNKNOWN.
 */
package com.cyvitec.cyvitec.models

enum class TagDisplayMode {
    ICON,
    BANNER,
    CUSTOMIZE_IT_ICON,
    SUBTITLE,
    CATEGORY,
    HIDDEN,
    JUMBO_CATEGORY,
    MEDIUM_CATEGORY,
    TINY_CATEGORY,
    CHEF_CATEGORY,
    INGREDIENT_CATEGORY,
    TIMER_CATEGORY,
    NUTRITION_NOTE,
    UNKNOWN,
    WARNING,
    MEAL_BANNER_TOP_LEADING,
    MEAL_BANNER_TOP_CENTER,
    MEAL_BANNER_TOP_TRAILING,
    MEAL_BANNER_TOP_JUMBO,
}
