package repositories

import remote.ApiClient
import repository.ItemRepository
import tech.fenvotia.plexus.database.MainDatabase

/** The name DispatchFunction 14 binds; the same repository as repository.ItemRepository, bound under both names. */
class MainDataRepository(db: MainDatabase, api: ApiClient) : ItemRepository(db, api)
