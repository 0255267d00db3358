/*
 * Lower and upper limits, starting values and selection step sizes for recipe time and temperature
 * pickers.
 */
package com.cyvitec.cyvitec.recipes.user.create

const val MIN_TIME = 15
const val MAX_TIME = 3600
const val DEFAULT_TIME = 300

const val MIN_TEMP = 225
const val MAX_TEMP = 450
const val DEFAULT_TEMP = 350

const val TEMP_SELECTION_INCREMENT = 5
const val TIME_SELECTION_INCREMENT = 15
