package brandlist

import app.catalog.brands.CatalogSection
import app.util2.StringResolver
import com.dalterel.lystapp.R

/** The designers' sections and rows as the list shows them, each row labelled with its follow state. */
fun List<CatalogSection>.toBrandListItems(strings: StringResolver): List<BrandListItem> = map { section ->
    when (section) {
        is CatalogSection.BrandSection -> BrandListItem.SectionItem(section.sectionName)
        is CatalogSection.BrandItem -> BrandListItem.BrandItem(
            section.name, section.slug, section.type, section.isFollowed,
            strings.getString(if (section.isFollowed) R.string.brand_feed_brand_following_btn_cta else R.string.brand_feed_brand_follow_btn_cta)
        )
    }
}
