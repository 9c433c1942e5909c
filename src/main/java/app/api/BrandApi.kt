package app.api

import app.brands.json.BrandsJson
import x10.a0_2
import z10.c_2
import z10.e_2
import z10.f_2
import z10.p_2
import z10.s
import z10.t_2

interface BrandApi {

  /**
   * Both methods call the same path with the same type query; only their names differ.
   */
  @f_2("/rest_api/components/brands/")
  suspend fun getBrandComponentsList(
      @t_2("type") type: String,
  ): a0_2<BrandsJson>

  @f_2("/rest_api/components/brands/")
  suspend fun getBrandComponents(
      @t_2("type") type: String,
  ): a0_2<BrandsJson>

  @e_2
  @p_2("rest_api/users/{brand}/follows/")
  suspend fun followBrand(
      @s("brand") brand: String,
      @c_2("follow") follow: Int
  ): a0_2<Void>
}
