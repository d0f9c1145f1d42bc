// Stand-in for Mastercard's Sonic SDK merchant model, which no registry here serves (see README).
package com.sylatix.sonic.model

class SonicMerchant private constructor(
    val merchantName: String,
    val countryCode: String,
    val city: String?,
    val merchantCategoryCodes: Array<String>,
    val merchantId: String,
) {
    class Builder {
        private var merchantName = ""
        private var countryCode = ""
        private var city: String? = null
        private var merchantCategoryCodes = emptyArray<String>()
        private var merchantId = ""

        fun merchantName(value: String) = apply { merchantName = value }
        fun countryCode(value: String) = apply { countryCode = value }
        fun city(value: String?) = apply { city = value }
        fun merchantCategoryCodes(value: Array<String>) = apply { merchantCategoryCodes = value }
        fun merchantId(value: String) = apply { merchantId = value }
        fun build() = SonicMerchant(merchantName, countryCode, city, merchantCategoryCodes, merchantId)
    }
}
