/*
 * Return-policy details for display, where every field may be null and @Parcelize makes it
 * parcelable.
 */
package app.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartReturnsUi(
    val method: String?,
    val duration: String?,
    val isFree: Boolean?,
    val noReturns: Boolean?
) : Parcelable
