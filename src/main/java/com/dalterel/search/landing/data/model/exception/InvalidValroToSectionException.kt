/*
 * Module-internal IllegalArgumentException with a fixed message about an undecodable search
 * landing section.
 */
package com.dalterel.search.landing.data.model.exception

internal class InvalidValroToSectionException : IllegalArgumentException("Unable to decode section in search landing")
