/*
 * Maps a link string to a GroceryDestination using plain substring checks on the text after
 * "groceries/", with no URL parsing. The first keyword that matches, in the order written, decides
 * the result.
 */
package com.cyvitec.cyvitec.stcgroceries

class GroceryLinkParser() {
    fun parseLink(link: String): GroceryDestination {
        // Without "groceries/" the split yields one piece and None. If the marker appears several
        // times, only the text up to the second occurrence is examined.
        val splitOnGroceries = link.split("groceries/")
        if (splitOnGroceries.size == 1) { return GroceryDestination.None}
        val secondPart = splitOnGroceries[1]
        if (secondPart.contains("scan")) {
            return GroceryDestination.Scan
        } else if (secondPart.contains("brandList")) {
            return GroceryDestination.ViewAllBrands
        } else if (secondPart.contains("brandMealList")) {
            // For "groceries/brandMealList?brand=42" the split gives ["", "42"] and
            // ViewBrand("42"); a missing or blank id falls back to ViewAllBrands.
            val split = secondPart.split("brandMealList?brand=")
            val brandId = if (split.size > 1) { split[1] } else {""}
            if (brandId.isNotBlank()) {
                return GroceryDestination.ViewBrand(brandId)
            }
            return GroceryDestination.ViewAllBrands
        }
        else if (secondPart.contains("search")) {
            // The search text is returned whole as a category id, including anything after it, and
            // takes precedence over a tag= parameter in the same link.
            if (secondPart.contains("?searchText=")) {
               val split = secondPart.split("?searchText=")
                val category = if (split.size > 1) { split[1] } else {""}
                if (category.isNotBlank()) {
                    return GroceryDestination.ViewCategory(category)
                }
                return GroceryDestination.Search
            } else if (secondPart.contains("tag=")){
                val split = secondPart.split("tag=")
                // Text after "tag=" up to any "&" is read as a number; empty or non-numeric gives -1.
                val tagId = if (split.size > 1) {split[1].substringBefore("&").toIntOrNull() ?: -1} else {-1}
                return GroceryDestination.TagDestination(tagId)
            }
            return GroceryDestination.Search
        }
        return GroceryDestination.None
    }
}
