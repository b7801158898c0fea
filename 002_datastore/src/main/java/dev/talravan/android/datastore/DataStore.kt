package dev.talravan.android.datastore

/** Create datastore. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
public annotation class DataStore(val name: String)
