/*
 * A plain ParameterizedType value that holds a raw type, an owner and type arguments given by the
 * caller, used to describe generic types such as ApiResponse<Foo> at runtime. Equality and hashing
 * compare all three parts and accept nulls.
 */
package app.network.call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * 简化 ParameterizedTypeImpl
 */

public class ParameterizedTypeImpl implements ParameterizedType {
    public final Type[] typeArguments;
    public final Type ownerType;
    public final Type rawType;

    public ParameterizedTypeImpl(final Type[] typeArguments, final Type ownerType, final Type rawType) {
        this.typeArguments = typeArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Only another instance of this exact class can be equal, so a JDK-built ParameterizedType
        // for the same type never is.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ParameterizedTypeImpl that = (ParameterizedTypeImpl) o;

        if (!Arrays.equals(typeArguments, that.typeArguments)) return false;
        if (ownerType == null) {
            if (that.ownerType != null) {
                return false;
            }
        } else {
            if (!ownerType.equals(that.ownerType)) {
                return false;
            }
        }
        if (rawType == null) {
            return that.rawType == null;
        }
        return rawType.equals(that.rawType);
    }

    @Override
    public int hashCode() {
        // Combines the parts as (args*31 + owner)*31 + raw, using 0 for a null part; for example,
        // args hash 5, no owner and raw hash 7 give (155+0)*31+7 = 4812.
        return ((typeArguments != null ? Arrays.hashCode(typeArguments) : 0) * 31
                + (ownerType != null ? ownerType.hashCode() : 0)) * 31
                + (rawType != null ? rawType.hashCode() : 0);
    }
}
