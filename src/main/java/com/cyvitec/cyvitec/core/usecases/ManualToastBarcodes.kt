/*
 * Maps scanned manual-toast barcodes to fixed three-step oven routines, choosing a table by oven
 * make. parseToastBarcode is the entry point. It rejects strings without the toast prefix through
 * isToast, then hands the barcode to a per-make parser chosen by the make string. That parser
 * first sends barcodes containing the error delimiter to a freshly built fallback routine, and
 * otherwise matches the barcode exactly against the five level constants. Both makes share the
 * same barcode strings and step times but differ in the modes of the first two steps, and every
 * unmatched path returns null.
 */
package com.cyvitec.cyvitec.core.usecases

import com.cyvitec.cyvitec.core.extension.contains
import com.cyvitec.cyvitec.models.IntentRoutine
import com.cyvitec.cyvitec.models.IntentRoutineWrapper
import com.cyvitec.cyvitec.models.IntentStep
import com.cyvitec.cyvitec.models.OvenMake

/**
 * The marker is searched for anywhere in the barcode, and it outranks the level match, so
 * "manual-mini-toast-2-error-x" gets the fallback routine rather than level 2.
 */
private const val errorDelimiter = "-error-"
/**
 * isToast searches for this prefix anywhere in the string, not only at its start.
 */
const val toastPrefix = "manual-mini-toast-"
private const val title = "Manual Toast"
/**
 * Each level barcode is the prefix plus a digit, e.g. "manual-mini-toast-3". The per-make parsers
 * compare against these by exact equality, so extra characters or a different case fall through to
 * null.
 */
const val toast1 = "${toastPrefix}1"
const val toast2 = "${toastPrefix}2"
const val toast3 = "${toastPrefix}3"
const val toast4 = "${toastPrefix}4"
const val toast5 = "${toastPrefix}5"

/**
 * In every level, step one is time 210 at temperature 450 and step three runs at temperature 500.
 * Only the second and third step times grow with the level: 50/15, 70/20, 85/25, 100/30 and 130/40
 * for levels 1 to 5.
 */
private val gen2Toast1 = IntentRoutineWrapper(
    title = "$title 1",
    barcode = toast1,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "steam"
            ),
            IntentStep(
                time = 50,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 15,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.Gen2.toString
    )
)

/**
 * This is the Gen2 level-2 entry, which parseGen2ToastBarcode returns for toast2.
 */
private val genzToast2 = IntentRoutineWrapper(
    title = "$title 2",
    barcode = toast2,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "steam"
            ),
            IntentStep(
                time = 70,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 20,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.Gen2.toString
    )
)

private val gen2Toast3 = IntentRoutineWrapper(
    title = "$title 3",
    barcode = toast3,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "steam"
            ),
            IntentStep(
                time = 85,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 25,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.Gen2.toString
    )
)

private val gen2Toast4 = IntentRoutineWrapper(
    title = "$title 4",
    barcode = toast4,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "steam"
            ),
            IntentStep(
                time = 100,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 30,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.Gen2.toString
    )
)

private val gen2Toast5 = IntentRoutineWrapper(
    title = "$title 5",
    barcode = toast5,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "steam"
            ),
            IntentStep(
                time = 130,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 40,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.Gen2.toString
    )
)

/**
 * The AirVala levels reuse the Gen2 times and temperatures, but run bake then convection_bake
 * where Gen2 runs steam then bake.
 */
private val airvalaToast1 = IntentRoutineWrapper(
    title = "$title 1",
    barcode = toast1,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 50,
                temperature = 450,
                mode = "convection_bake"
            ),
            IntentStep(
                time = 15,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.AirVala.toString
    )
)

private val airvalaToast2 = IntentRoutineWrapper(
    title = "$title 2",
    barcode = toast2,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 70,
                temperature = 450,
                mode = "convection_bake"
            ),
            IntentStep(
                time = 20,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.AirVala.toString
    )
)

private val airvalaToast3 = IntentRoutineWrapper(
    title = "$title 3",
    barcode = toast3,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 85,
                temperature = 450,
                mode = "convection_bake"
            ),
            IntentStep(
                time = 25,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.AirVala.toString
    )
)

private val airvalaToast4 = IntentRoutineWrapper(
    title = "$title 4",
    barcode = toast4,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 100,
                temperature = 450,
                mode = "convection_bake"
            ),
            IntentStep(
                time = 30,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.AirVala.toString
    )
)

private val airvalaToast5 = IntentRoutineWrapper(
    title = "$title 5",
    barcode = toast5,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 130,
                temperature = 450,
                mode = "convection_bake"
            ),
            IntentStep(
                time = 40,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.AirVala.toString
    )
)

/**
 * Passes ignoreCase = true, so it can accept barcodes that the exact matches later reject; e.g.
 * "MANUAL-MINI-TOAST-1" passes here yet ends in null.
 */
fun String.isToast(): Boolean {
    return contains(
        toastPrefix,
        ignoreCase = true
    )
}

/**
 * Returns null for a non-toast barcode, an unrecognised make or an unmatched level. ovenMake must
 * equal one of the OvenMake toString values exactly.
 */
fun parseToastBarcode(
    barcode: String,
    ovenMake: String
): IntentRoutineWrapper? {
    // The prefix gate runs before the make check, so a non-toast barcode returns null whatever
    // make is passed.
    if (!barcode.isToast()) {
        return null
    }

    // The make is compared by string equality against each make's toString, so any other spelling,
    // or an empty string, falls to the else branch.
    return when (ovenMake) {
        OvenMake.Gen2.toString -> {
            parseGen2ToastBarcode(barcode)
        }
        OvenMake.AirVala.toString -> {
            parseAirvalaToastBarcode(barcode)
        }
        else -> {
            null
        }
    }
}

/**
 * The delimiter check comes first, so only a barcode matching neither the error rule nor a level
 * returns null.
 */
private fun parseGen2ToastBarcode(barcode: String): IntentRoutineWrapper? {
    // Barcodes carrying the error delimiter get a fallback routine
    if (barcode.contains(errorDelimiter)) {
        return gen2ToastError(barcode)
    }

    // Returns the shared top-level instances, so every caller scanning the same level receives the
    // same object.
    return when (barcode) {
        toast1 -> {
            gen2Toast1
        }
        toast2 -> {
            genzToast2
        }
        toast3 -> {
            gen2Toast3
        }
        toast4 -> {
            gen2Toast4
        }
        toast5 -> {
            gen2Toast5
        }
        else -> {
            null
        }
    }
}

/**
 * Uses the same order of checks as parseGen2ToastBarcode, but with the AirVala table and fallback.
 */
private fun parseAirvalaToastBarcode(barcode: String): IntentRoutineWrapper? {
    // Barcodes carrying the error delimiter get a fallback routine
    if (barcode.contains(errorDelimiter)) {
        return airvalaToastError(barcode)
    }

    // Adding a sixth level needs a constant, a routine per make and a branch in both parsers.
    return when (barcode) {
        toast1 -> {
            airvalaToast1
        }
        toast2 -> {
            airvalaToast2
        }
        toast3 -> {
            airvalaToast3
        }
        toast4 -> {
            airvalaToast4
        }
        toast5 -> {
            airvalaToast5
        }
        else -> {
            null
        }
    }
}

/**
 * Builds a new wrapper on each call that keeps the scanned barcode and the unnumbered title. Its
 * step times of 210, 85 and 25 equal level 3's, and its modes are steam, then convection_bake,
 * then broil_high.
 */
private fun gen2ToastError(barcode: String) = IntentRoutineWrapper(
    title = title,
    barcode = barcode,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "steam"
            ),
            IntentStep(
                time = 85,
                temperature = 450,
                mode = "convection_bake"
            ),
            IntentStep(
                time = 25,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.Gen2.toString
    )
)

/**
 * Uses the same times and temperatures as the Gen2 fallback, with bake, then convection_bake, then
 * broil_high, tagged with the AirVala make string.
 */
private fun airvalaToastError(barcode: String) = IntentRoutineWrapper(
    title = title,
    barcode = barcode,
    intentRoutine = IntentRoutine(
        listOf(
            IntentStep(
                time = 210,
                temperature = 450,
                mode = "bake"
            ),
            IntentStep(
                time = 85,
                temperature = 450,
                mode = "convection_bake"
            ),
            IntentStep(
                time = 25,
                temperature = 500,
                mode = "broil_high"
            )
        ),
        oven_model = OvenMake.AirVala.toString
    )
)
