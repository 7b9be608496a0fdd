/*
 * Pairs an optional id with a required name and compares instances on both values.
 */
package api.model;


import java.io.Serializable;
import java.util.Objects;

public final class UserInfoModel implements Serializable {
    public final String id;
    public final String name;

    public UserInfoModel(String id, String name) {
        // Only name is checked, so a null id is valid and every method below handles it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public int hashCode() {
        // A null id counts as 0; e.g. no id and name "a" give 0 * 31 + 97 = 97.
        return this.name.hashCode() + Objects.hashCode(this.id) * 0x1F;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UserInfoModel)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.id, ((UserInfoModel)other).id)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, ((UserInfoModel)other).name);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UserInfoModel(id=");
        builder.append(this.id);
        builder.append(", name=");
        return builder.append(this.name).append(')').toString();
    }
}
