package brand.usecase

import app.allbrands.data.AllBrandsRepository
import app.catalog.brands.CatalogSection
import brand.result.BrandResult
import java.text.Normalizer

class GetAllBrandsUseCaseDefault(
  private val repository: AllBrandsRepository
) : GetAllBrandsUseCase {
  override suspend operator fun invoke(): GetAllBrandsUseCase.GetAllBrandsResult {

    val brands = repository.getAllBrands()
    return when (brands) {
      BrandResult.Loading -> GetAllBrandsUseCase.GetAllBrandsResult.Unavailable
      BrandResult.Failure -> GetAllBrandsUseCase.GetAllBrandsResult.Error
      is BrandResult.Success -> if (brands.brands.isEmpty()) {
        GetAllBrandsUseCase.GetAllBrandsResult.Empty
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

        // Capitalizing first lets "apple" and "Apple" share key A. NFD splits "É" into "E" plus a
        // combining accent, so "Éclair" groups under E. Digits and symbols go to "#". An empty
        // name makes first() throw.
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
        // Letter keys keep first-seen order, and each group's header comes before its items.
        // Example: zeta, 3M, Éclair, Zoo gives #, 3M, Z, Zeta, Zoo, E, Éclair.
        GetAllBrandsUseCase.GetAllBrandsResult.Success(
          (hashBrands?.takeIf { it.isNotEmpty() }
            ?.let { listOf(CatalogSection.BrandSection("#")) + it }
            ?: emptyList()) + resultList
        )
      }
    }
  }
}
