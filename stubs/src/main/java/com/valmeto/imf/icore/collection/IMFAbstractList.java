/* Stand-in for the maker's IMF modelling runtime (com.valmeto.imf), which cannot be had: a small working replacement. */
package com.valmeto.imf.icore.collection;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.RandomAccess;

/**
 * The list of a collection property of a model object (its owner). Adding and removing keep the other
 * ends in step:
 * <ul>
 * <li>containment property: an added element gets (owner, property) as its container and leaves its
 * previous container's list or property; a removed element is released (no container);</li>
 * <li>property with an opposite: an added element's opposite end is set to the owner (and, when it pointed
 * at another owner, the element leaves that owner's list); a removed element's opposite end is cleared.</li>
 * </ul>
 * An element stands in the list at most once: adding an element already there does nothing. Delegates
 * ({@link IDelegatedObject}) are replaced by their delegatee; null is refused. Each change is told to
 * IMFRuntime's change listener when it is active.
 */
public abstract class IMFAbstractList<E> extends AbstractList<E> implements List<E>, RandomAccess {

    private final IObjectInternal owner;
    private final IProperty property;
    private final ArrayList<E> elements = new ArrayList<E>();

    protected IMFAbstractList(IObjectInternal owner, IProperty property) {
        this.owner = owner;
        this.property = property;
    }

    // ---------------------------------------------------------------- reading

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean contains(Object o) {
        return elements.contains(unwrap(o));
    }

    @Override
    public int indexOf(Object o) {
        return elements.indexOf(unwrap(o));
    }

    @Override
    public int lastIndexOf(Object o) {
        return elements.lastIndexOf(unwrap(o));
    }

    // ---------------------------------------------------------------- changing

    /** Adds the element at the end; false (and nothing changes) when it is already in the list. */
    @Override
    public boolean add(E e) {
        if (contains(e)) {
            return false;
        }
        add(elements.size(), e);
        return true;
    }

    /** Inserts the element; does nothing when it is already in the list. */
    @Override
    public void add(int index, E e) {
        E element = unwrap(e);
        if (element == null) {
            throw new NullPointerException(
                    ImfMsg.getText(ImfMsg.THE_COLLECTION_collection_CANNOT_HOLD_NULL, property.getName()));
        }
        if (elements.contains(element)) {
            return;
        }
        elements.add(index, element);
        modCount++;
        if (property.isContainment()) {
            // leaves its previous container (list or property) and gets this owner as container
            ((IObjectInternal) element).iSetContainer(owner, property);
        } else {
            linkOpposite(element);
        }
        fireChange(null, element);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        boolean changed = false;
        for (E e : new ArrayList<E>(c)) {
            changed |= add(e);
        }
        return changed;
    }

    @Override
    public E remove(int index) {
        E element = elements.remove(index);
        modCount++;
        release(element);
        fireChange(element, null);
        return element;
    }

    @Override
    public boolean remove(Object o) {
        int index = indexOf(o);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    /** Sorts the elements in place; the membership (and so containers and opposite ends) does not change. */
    @Override
    public void sort(Comparator<? super E> c) {
        elements.sort(c);
        modCount++;
    }

    // ---------------------------------------------------------------- raw access for the runtime

    /**
     * Appends the element without touching its container or opposite end and without notification
     * (used by the runtime when the other end is being set already).
     */
    public void basicAdd(E element) {
        if (element != null && !elements.contains(element)) {
            elements.add(element);
            modCount++;
        }
    }

    /**
     * Removes the element without touching its container or opposite end and without notification
     * (used by the runtime when the element moves elsewhere).
     */
    public boolean basicRemove(Object element) {
        boolean removed = elements.remove(element);
        if (removed) {
            modCount++;
        }
        return removed;
    }

    // ---------------------------------------------------------------- other ends

    private void linkOpposite(E element) {
        IProperty opposite = property.getOppositeProperty();
        if (opposite == null || !(element instanceof IObjectInternal)) {
            return;
        }
        IObjectInternal e = (IObjectInternal) element;
        if (e.iIsProxy()) {
            return;
        }
        if (opposite.isCollection()) {
            IMFAbstractList<Object> other = listOf(e, opposite);
            if (other != null && owner != null && !other.contains(owner)) {
                other.basicAdd(owner);
            }
            return;
        }
        Object previous = e.iGet(opposite);
        if (previous == owner) {
            return;
        }
        if (previous instanceof IReflectiveObject) {
            IReflectiveObject previousOwner = (IReflectiveObject) previous;
            if (!previousOwner.iIsProxy()) {
                IMFAbstractList<Object> previousList = listOf(previousOwner, property);
                if (previousList != null) {
                    previousList.basicRemove(e);
                }
            }
        }
        e.iInverseSet(opposite, owner);
    }

    private void release(E element) {
        if (!(element instanceof IObjectInternal)) {
            return;
        }
        IObjectInternal e = (IObjectInternal) element;
        if (property.isContainment()) {
            if (e.iGetContainer() == owner && e.iGetContainmentProperty() == property) {
                e.iSetContainer(null);
                e.iSetContainmentProperty(null);
            }
            return;
        }
        IProperty opposite = property.getOppositeProperty();
        if (opposite == null || e.iIsProxy()) {
            return;
        }
        if (opposite.isCollection()) {
            IMFAbstractList<Object> other = listOf(e, opposite);
            if (other != null) {
                other.basicRemove(owner);
            }
        } else if (e.iGet(opposite) == owner) {
            e.iInverseSet(opposite, null);
        }
    }

    @SuppressWarnings("unchecked")
    private static IMFAbstractList<Object> listOf(IReflectiveObject object, IProperty collectionProperty) {
        if (object.iGetIClass() == null || !object.iGetIClass().containsIProperty(collectionProperty)) {
            return null;
        }
        Object value = object.iGet(collectionProperty);
        return value instanceof IMFAbstractList ? (IMFAbstractList<Object>) value : null;
    }

    private void fireChange(Object oldValue, Object newValue) {
        IMFRuntime runtime = IMFRuntime.getInstance();
        if (runtime.isListenerActive()) {
            runtime.getObjectChangeListener().onPropertyChange(owner, property, oldValue, newValue);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T unwrap(Object o) {
        if (o instanceof IDelegatedObject) {
            return (T) ((IDelegatedObject) o).getDelegatee();
        }
        return (T) o;
    }
}
