/*
 * Marker type whose only requirement is Parcelable, so implementations can travel in navigation
 * arguments.
 */
package com.dalterel.native_checkout.address.search.view

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
interface AddressSearchSource : Parcelable
