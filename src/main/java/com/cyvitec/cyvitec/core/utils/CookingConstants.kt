/*
 * Shared constants for cooking modes, manual-mode barcodes and phrases, magic-reheat timing, and
 * tag and banner ids, plus a check that flags a string as a manual-mode cycle when it contains any
 * of several mode keywords.
 */
package com.cyvitec.cyvitec.core.utils

//Mode
const val gen2 = "gen2"
//Manual Modes Barcode
const val bakeBarcode = "bake"
const val broilBarcode = "broil"
const val airFryBarcode = "airfry"
const val steamBarcode = "steam"
const val unknownBarcode = "Some unknown cycle"
const val convectionBake = "convection_bake" //corresponds to BAKE
const val broilHigh = "broil_high" //corresponds to BROIL
const val airFry = "airfry"
const val bake = "bake"
const val steam = "steam"
const val magicReheatBarcodePrefix = "manual-mini-magic-"
const val airvala = "airvala"

const val manualBakeKeyword = "Bake at "
const val manualBroilKeyword = "Broil for "
const val manualAirFryKeyword = "Air Fry at "
const val manualSteamKeyword = "Steam at "
const val magicKeyword = "magic"
const val toastKeyword = "toast"

const val magicStepTemp = 400
const val magicBake1Time = 120
const val magicBroilTime = 60 * 1

const val magicReheatExtraBakeNeededLimit = 20 * 60

const val NoAirvalaTagTitle = "no_airvala"
const val NoMiniTagId = 32

const val Gen2AirFryBasketBannerId = "basketvala_prompt_gen2"
const val AirvalaAirFryBasketBannerId = "basketvala_prompt_airvala"

/**
 * Matching is by substring with case ignored, so "Bake at 350" and "convection_bake" both match
 * through bake, and the first match skips the remaining checks.
 */
fun String.isForManualMode() = this.contains(magicKeyword, true) ||
        this.contains(bake, true) ||
        this.contains(broilBarcode, true) ||
        this.contains(steam, true) ||
        this.contains(airFry, true) ||
        this.contains(unknownBarcode, true) ||
        this.contains(toastKeyword, true)

const val cyvitecManufacturer = "cyvitec"

const val intentVersion1 = "2022-06-23"
