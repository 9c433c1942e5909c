/*
 * Looks up, by reflection, how one field of cls can be read and written. It keeps the field itself
 * only when it is public. It then searches cls's own declared methods for a setX setter taking the
 * field's type and an isX or other named getter. Methods that deliveryMethodStatus does not allow
 * are dropped. type is set only when at least one way to read or write the field remains;
 * otherwise only name is filled in.
 */
package app.reflect;

import app.support.checks.ProductSummary;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PropertyAccessor {

    /**
     * Non-null only for public fields.
     */
    public Field field;

    public String name;

    public Method setter;

    public Method getter;

    /**
     * Stays null when the constructor returns early.
     */
    public Class<?> type;

    public int flags;

    public PropertyAccessor(Class<?> cls, Field field, DeliveryMethodStatus deliveryMethodStatus) {
        this.name = field.getName();
        int modifiers = field.getModifiers();
        // skip static and transient fields
        if ((modifiers & 136) > 0) {
            return;
        }
        // Bit 1 is Modifier.PUBLIC.
        if ((modifiers & 1) > 0) {
            this.field = field;
        }
        String name = field.getName();
        char[] setterChars = new char[name.length() + 3];
        setterChars[0] = 's';
        setterChars[1] = 'e';
        setterChars[2] = 't';
        char firstChar = name.charAt(0);
        if (firstChar >= 'a' && firstChar <= 'z') {
            // Subtracting the space character (32) upper-cases an ASCII lowercase letter, so field
            // price gives setPrice; other first characters are kept as they are.
            firstChar = (char) (firstChar - ' ');
        }
        setterChars[3] = firstChar;
        for (int i = 1; i < name.length(); i++) {
            setterChars[i + 3] = name.charAt(i);
        }
        String methodName = new String(setterChars);
        try {
            // Only methods declared on cls itself are found, with the exact field type as the
            // parameter; any lookup failure leaves setter null.
            this.setter = cls.getDeclaredMethod(methodName, field.getType());
        } catch (Exception ignored) {
        }
        Class<?> fieldType = field.getType();
        Class<Boolean> booleanType = Boolean.TYPE;
        // Only primitive boolean gets the is prefix; a Boolean wrapper field goes through
        // getterNameOf.
        boolean isBoolean = fieldType.equals(booleanType);
        if (isBoolean) {
            String getterBaseName = field.getName();
            char[] getterChars = new char[getterBaseName.length() + 2];
            getterChars[0] = 'i';
            getterChars[1] = 's';
            char getterFirstChar = getterBaseName.charAt(0);
            if (getterFirstChar >= 'a' && getterFirstChar <= 'z') {
                getterFirstChar = (char) (getterFirstChar - ' ');
            }
            getterChars[2] = getterFirstChar;
            for (int i2 = 1; i2 < getterBaseName.length(); i2++) {
                getterChars[i2 + 2] = getterBaseName.charAt(i2);
            }
            methodName = new String(getterChars);
        } else {
            methodName = ProductSummary.getterNameOf(field.getName());
        }
        try {
            this.getter = cls.getDeclaredMethod(methodName);
        } catch (Exception ignored) {
        }
        // A boolean field without isX falls back to the non-boolean getter name.
        if (this.getter == null && isBoolean) {
            try {
                this.getter = cls.getDeclaredMethod(ProductSummary.getterNameOf(field.getName()));
            } catch (Exception ignored) {
            }
        }
        if (this.field == null && this.getter == null && this.setter == null) {
            return;
        }
        Method method = this.getter;
        // Filtering happens after lookup, so a disallowed getter or setter ends up null just like
        // a missing one.
        if (method != null && !deliveryMethodStatus.isAllowed(method)) {
            this.getter = null;
        }
        Method method2 = this.setter;
        if (method2 != null && !deliveryMethodStatus.isAllowed(method2)) {
            this.setter = null;
        }
        // Second check after filtering: if nothing survives, type stays null.
        if (this.getter == null && this.setter == null && this.field == null) {
            return;
        }
        this.type = field.getType();
        field.getGenericType();
    }
}
