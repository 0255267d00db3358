package com.cyvitec.cyvitec.order

/**
 * Every state has its own key, and with no else branch a new subclass won't compile until it gets
 * one.
 */
fun OrderHeaderState.animationKey() =
	when (this) {
		is OrderHeaderState.Loading -> "loading_anim_key"
		is OrderHeaderState.NoMenu -> "no_menu_anim_key"
		is OrderHeaderState.Paused -> "paused_anim_key"
		is OrderHeaderState.Inactive -> "inactive_anim_key"
		is OrderHeaderState.Skipped -> "skipped_anim_key"
		is OrderHeaderState.ActiveOrderBoxIsNotFull -> "active_order_box_not_full_anim_key"
		is OrderHeaderState.BoxIsFull -> "box_full_anim_key"
		is OrderHeaderState.WeekOverWeekPlanBump -> "week_over_week_plan_bump_anim_key"
		is OrderHeaderState.WeekOverWeekBoxIsFull -> "week_over_week_box_full_anim_key"
	}
