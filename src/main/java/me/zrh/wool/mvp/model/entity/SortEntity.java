/*
 * Serializable tag with an id, a name and a local selection flag. Equality and hashing use only
 * the id, which lets lists and maps match tags across fresh server copies.
 */
package me.zrh.wool.mvp.model.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * ================================================
 * 标签实体
 * <p>
 * ================================================
 */

public class SortEntity implements Serializable {
    private static final long serialVersionUID = -5114532147923304069L;

    private long id;
    private String name;
    private boolean local_Is_Selected;

    public boolean isLocal_Is_Selected() {
        return local_Is_Selected;
    }

    public void setLocal_Is_Selected(boolean local_Is_Selected) {
        this.local_Is_Selected = local_Is_Selected;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Exact class check, so a subclass instance never equals a SortEntity.
        if (o == null || this.getClass() != o.getClass()) return false;

        SortEntity sortEntity = (SortEntity) o;

        // Name and local_Is_Selected are ignored, so tags with id 3 named "A" and "B" are equal.
        return id == sortEntity.id;
    }

    @Override
    public int hashCode() {
        // Boxes the long and gives the same hash as Long.hashCode, consistent with id-only
        // equality.
        return Objects.hashCode(id);
    }
}
