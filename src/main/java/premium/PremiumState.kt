package premium

/** Whether this run of the app holds the premium pack; set when a purchase is acknowledged. */
object PremiumState {
    @JvmStatic
    var isPremium = false
}
