/*
 * A single writable slot holding an a_2 instance; it is null until assigned.
 */
package persistence;

import D0.a_2;

/** Stand-in for Room's holder of the opened database. */
public final class DatabaseHolder {
    public a_2 database;
}
