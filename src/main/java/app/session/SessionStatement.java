/*
 * Supplies the SQL text for statements over the sessions table, chosen by variant: 0 inserts or
 * replaces a full row, 1 deletes by session id, and any other value deletes rows whose boot count
 * differs from the bound value.
 */
package app.session;

import app.async.x_2;

public final class SessionStatement extends j.d_2 {
    /**
     * Set at construction; every value other than 0 and 1 selects the boot-count delete.
     */
    public final int variant;
    public SessionStatement(x_2 database) {
        super(database);
        this.variant = 0;
        // Only this constructor null-checks the database, and it does so after the superclass has
        // already received it.
        o5.f_2.h(database, "database");
    }

    public SessionStatement(x_2 database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String n() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `sessions` (`package_name`,`session_id`,`content_type`,`boot_count`) VALUES (?,?,?,?)";
            case 1:
                return "DELETE FROM sessions WHERE session_id = ?";
            default:
                return "DELETE FROM sessions WHERE boot_count != ?";
        }
    }
}
