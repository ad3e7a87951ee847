/*
 * Builds a WHERE clause and its argument list for a subclass's content URI. Each add* helper ends
 * in addTerms, which appends one parenthesised group of column tests to mSelection. It also
 * appends each non-null value, as a string, to mSelectionArgs in the same order as its ?
 * placeholders. sel() and args() read the two halves out as they stand, so they belong together
 * once every condition is added.
 */
package com.bridatra.palabre.provider.base;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base for the WHERE builders. Every value travels as a ? argument; a condition added after
 * another is joined to it with AND, while addRaw appends its text as it is.
 */
public abstract class AbstractSelection<T extends AbstractSelection<T>> {
    /**
     * SQLite binds ? by position, so this text and mSelectionArgs must always grow in step.
     */
    private final StringBuilder mSelection = new StringBuilder();
    private final List<String> mSelectionArgs = new ArrayList<>();

    protected abstract Uri baseUri();

    protected abstract Uri baseUri(String authority);

    public Uri uri() {
        return baseUri();
    }

    public Uri uri(String authority) {
        return baseUri(authority);
    }

    public String sel() {
        return mSelection.toString();
    }

    public String[] args() {
        // Returns a new array on each call; it is empty when only null tests or raw text were
        // added.
        return mSelectionArgs.toArray(new String[0]);
    }

    /**
     * Adds no " AND " and no argument, but the next addTerms call still puts " AND " in front of
     * it because the text is no longer empty.
     */
    protected void addRaw(String raw) {
        mSelection.append(raw);
    }

    /**
     * Several values match any one of them; a null value matches NULL.
     */
    protected void addEquals(String column, Object[] value) {
        // Example: column "title" with {"a", null} gives "(title=? OR title IS NULL)" and one
        // argument, "a".
        addTerms(column, value, "=?", " IS NULL", " OR ");
    }

    /**
     * Several values exclude each of them; a null value excludes NULL.
     */
    protected void addNotEquals(String column, Object[] value) {
        // Example: column "title" with {"a", "b"} gives "(title<>? AND title<>?)", so a row must
        // differ from both.
        addTerms(column, value, "<>?", " IS NOT NULL", " AND ");
    }

    protected void addLike(String column, String[] values) {
        // The values are used as patterns unchanged, so any % or _ in them acts as a wildcard.
        addLikeTerms(column, values, "", "");
    }

    protected void addContains(String column, String[] values) {
        // Example: "storm" becomes the argument "%storm%" for "(title LIKE ?)".
        addLikeTerms(column, values, "%", "%");
    }

    protected void addStartsWith(String column, String[] values) {
        addLikeTerms(column, values, "", "%");
    }

    protected void addEndsWith(String column, String[] values) {
        addLikeTerms(column, values, "%", "");
    }

    protected void addGreaterThan(String column, Object value) {
        // The array has one element, so the join string is never read.
        addTerms(column, new Object[] {value}, ">?", null, null);
    }

    protected void addGreaterThanOrEquals(String column, Object value) {
        addTerms(column, new Object[] {value}, ">=?", null, null);
    }

    protected void addLessThan(String column, Object value) {
        addTerms(column, new Object[] {value}, "<?", null, null);
    }

    protected void addLessThanOrEquals(String column, Object value) {
        addTerms(column, new Object[] {value}, "<=?", null, null);
    }

    private void addLikeTerms(String column, String[] values, String before, String after) {
        Object[] patterns = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            patterns[i] = before + values[i] + after;
        }
        addTerms(column, patterns, " LIKE ?", null, " OR ");
    }

    /**
     * Writes one group: " AND " if text exists, "(", then each value's test joined by join, then
     * ")".
     */
    private void addTerms(String column, Object[] values, String operator, String nullOperator, String join) {
        if (mSelection.length() > 0) mSelection.append(" AND ");
        mSelection.append("(");
        for (int i = 0; i < values.length; i++) {
            // The parentheses keep an OR inside this group from mixing with the ANDs between
            // groups.
            if (i > 0) mSelection.append(join);
            mSelection.append(column);
            // A null value gets no placeholder and no argument, so the argument count equals the
            // number of non-null values.
            if (values[i] == null) {
                mSelection.append(nullOperator);
            } else {
                mSelection.append(operator);
                mSelectionArgs.add(valueOf(values[i]));
            }
        }
        mSelection.append(")");
    }

    /**
     * A Date is compared as epoch milliseconds and a Boolean as 1 or 0, as the *ContentValues
     * classes store them.
     */
    private static String valueOf(Object value) {
        // Example: new Date(1000L) becomes "1000".
        if (value instanceof Date) return String.valueOf(((Date) value).getTime());
        if (value instanceof Boolean) return (Boolean) value ? "1" : "0";
        return String.valueOf(value);
    }

    /**
     * Boxes each primitive so long and int varargs share the Object[] path of addTerms.
     */
    protected static Object[] toObjectArray(long... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            res[i] = array[i];
        }
        return res;
    }

    protected static Object[] toObjectArray(int... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            res[i] = array[i];
        }
        return res;
    }

    /**
     * A null Boolean becomes a one-element array holding null, which addTerms turns into an IS
     * NULL test.
     */
    protected static Object[] toObjectArray(Boolean value) {
        return new Object[] {value};
    }
}
