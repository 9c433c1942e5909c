package brand.usecase

import app.allbrands.data.AllBrandsRepository
import app.catalog.brands.CatalogSection
import brand.result.BrandResult
import java.text.Normalizer

class GetMyBrandsUseCaseDefault(
  private val repository: AllBrandsRepository
) : GetMyBrandsUseCase {
  override suspend operator fun invoke(): GetMyBrandsUseCase.GetMyBrandsResult {

    return when (val brands = repository.getMyBrands()) {
      BrandResult.Loading -> GetMyBrandsUseCase.GetMyBrandsResult.Unavailable
      BrandResult.Failure -> GetMyBrandsUseCase.GetMyBrandsResult.Error
      is BrandResult.Success -> if (brands.brands.isEmpty()) {
        GetMyBrandsUseCase.GetMyBrandsResult.Empty
      } else {
        val brandsList = brands.brands.map { brandResponse ->
          //capitalize the first letter of the brand name
          val brandName = brandResponse.name.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase() else it.toString()
          }
          CatalogSection.BrandItem(
            brandName,
            brandResponse.slug,
            brandResponse.type,
            brandResponse.followed
          )
        }

        // Names are capitalized before grouping, so case does not split keys. NFD turns "Ö" into
        // "O" plus an accent, so "Öl" falls under O. Non-letters go to "#". An empty name makes
        // first() throw.
        val groupedBrands = brandsList.groupBy {
          //group by the first character of the brand name
          val firstLetter = Normalizer
            .normalize(it.name, Normalizer.Form.NFD)
            .first()
          if (firstLetter.isLetter()) firstLetter.toString() else "#"
        }

        val hashBrands = groupedBrands["#"]
        val resultList = groupedBrands
          .filterKeys { it != "#" }
          .flatMap { (key, value) ->
            if (value.isNotEmpty()) {
              listOf(CatalogSection.BrandSection(key)) + value
            } else {
              emptyList()
            }
          }
        // The "#" group always leads, and the other keys follow in first-seen order with each
        // header before its items. Example: b1, 9x, Bo gives #, 9x, B, B1, Bo.
        GetMyBrandsUseCase.GetMyBrandsResult.Success(
          (hashBrands?.takeIf { it.isNotEmpty() }
            ?.let { listOf(CatalogSection.BrandSection("#")) + it }
            ?: emptyList()) + resultList
        )
      }
    }
  }
}
