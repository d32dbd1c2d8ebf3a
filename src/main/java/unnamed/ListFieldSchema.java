/*
 * Handles list fields of message objects that are addressed by a raw field offset: it freezes a
 * list in place, or merges one object's list into another's.
 */
package unnamed;

final class ProtoListMerger extends ListFieldHandler {
    @Override
    public final void makeImmutable(long fieldOffset, Object fieldData) {
        ((ProtoList) UnsafeFields.getObject(fieldOffset, fieldData)).makeImmutable();
    }

    @Override
    public final void mergeLists(long fieldOffset, Object targetObject, Object fieldData) {
        ProtoList protoList = (ProtoList) UnsafeFields.getObject(fieldOffset, targetObject);
        ProtoList protoList2 = (ProtoList) UnsafeFields.getObject(fieldOffset, fieldData);
        int listSize = protoList.size();
        int listSize2 = protoList2.size();
        if (listSize > 0 && listSize2 > 0) {
            // An unmodifiable target is first copied into a new list sized for both lists, and
            // then appended to.
            if (!protoList.isModifiable()) {
                protoList = (ProtoList) protoList.withCapacity(listSize2 + listSize);
            }
            protoList.addAll(protoList2);
        }
        // An empty target list is replaced by the other list as a whole
        if (listSize > 0) {
            protoList2 = protoList;
        }
        // Stores the result; e.g. target size 2 and source size 3 store the five-element merged
        // list, while an empty target stores the source list object itself.
        UnsafeFields.putObject(fieldOffset, targetObject, protoList2);
    }
}
