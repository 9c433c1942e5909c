/*
 * Converts a nudge type into a fixed integer status code.
 */
package stock.status

import app.home.json.DataDrivenNudgeType

object StockStatusMapper {
    /**
     * Codes run from 1 to 4; the when has no else branch, so a new nudge type stops compilation
     * until it is given a code.
     */
    fun statusCode(status: DataDrivenNudgeType): Int {
        return when (status) {
            DataDrivenNudgeType.OUT_OF_STOCK -> 1
            DataDrivenNudgeType.LOW_STOCK -> 2
            DataDrivenNudgeType.ON_SALE -> 3
            DataDrivenNudgeType.TRENDING -> 4
        }
    }
}
