package base

/** The screens' base activity, with the map that screens naming a map container show. */
typealias BaseActivity<VB> = common.BaseMapActivity<VB>
