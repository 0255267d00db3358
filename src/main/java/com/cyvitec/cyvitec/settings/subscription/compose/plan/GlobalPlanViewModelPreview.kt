/*
 * A singleton that implements GlobalPlanViewModelInterface and adds no members, so everything
 * comes from the interface's own bodies.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan

object GlobalPlanViewModelPreview : GlobalPlanViewModelInterface
