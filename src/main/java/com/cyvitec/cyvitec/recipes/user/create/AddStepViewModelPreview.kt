/*
 * Supplies add-step state solely through the interface's default getters, overriding nothing.
 */
package com.cyvitec.cyvitec.recipes.user.create

class AddStepViewModelPreview : AddStepViewModelInterface {
}
