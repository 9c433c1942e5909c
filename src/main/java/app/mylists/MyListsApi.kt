package app.mylists

import app.lists.json.NorsaTroRootJson
import retrofit2.Response as a0_2
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface MyListsApi {
    /**
     * Results are paged, and callers pass both the page number and the page size.
     */
    @f_2("/rest_api/components/screens/my_lyst/my_lists/")
    suspend fun fetchMyLists(
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
    ): a0_2<NorsaTroRootJson>
}
