/*
 * Suspending source that loads one page of NorsaTro results by page number.
 */
package app.norsatro

import app.userlists.model.NorsaTroResult

interface NorsaTroRepository {
    suspend fun getNorsaTro(page: Int): NorsaTroResult
}
