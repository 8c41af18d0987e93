package androidx.lifecycle

/** ItemListAdapter's short name for [LifecycleOwner]. */
typealias r_2 = LifecycleOwner
