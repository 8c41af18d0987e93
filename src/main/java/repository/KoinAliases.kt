package repository

import app.network.HttpClients
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.dsl.bind
import repositories.MainDataRepository
import kotlin.reflect.KClass

/** The other names of the app's classes (DESIGN rule 3), bound to DispatchFunction 14's instances. */
fun Module.addAliases() {
    alias(MainDataRepository::class, ItemRepository::class)
    alias(prefs.PreferenceHolder::class, app.prefs.PreferenceHolder::class)
    single { HttpClients(get()) }
}

@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
private fun Module.alias(bound: KClass<*>, name: KClass<*>) {
    val factory = mappings.values.first { it.beanDefinition.primaryType == bound }
    KoinDefinition(this, factory as InstanceFactory<Any>) bind (name as KClass<Any>)
}
