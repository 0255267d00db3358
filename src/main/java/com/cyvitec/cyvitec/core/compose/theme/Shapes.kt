package com.cyvitec.cyvitec.core.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Corner styling
val marketplaceCornerShape = RoundedCornerShape(16.dp)
