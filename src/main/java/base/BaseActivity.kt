package base

/** The screens' base activity, with the map that screens naming a map container show. */
typealias BaseActivity<VB> = common.BaseMapActivity<VB>

/** The same map base under the name the rent status map imports. */
typealias BaseMapActivity<VB> = common.BaseMapActivity<VB>
