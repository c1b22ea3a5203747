/*
 * Groups string constants into nested abstract holders. Each holder declares a TABLENAME value
 * plus a set of key names, so other code can share one spelling of each name. Constants are
 * reached statically, for example UserDetails.PRODUCT.PCODE. Several holders reuse the same
 * strings, so renaming a value in one holder can leave another holder still using the old one.
 */
package com.valdatia.nurenabi.omsrestaurant;

public class UserDetails {

    /**
     * Declared abstract so the holder cannot be instantiated directly. Only its static constants
     * are used.
     */
    public static abstract class FLOORTABLE {
        public static final String FLOORNAME = "FloorName";
        public static final String FLOORCODE = "FloorCode";
        public static final String TABELNAME = "floorTable";
    }

    public static abstract class TABLE {
        public static final String TABLECODE = "TableCode";
        public static final String TABLESHORTNAME = "TableShortName";
        /**
         * TABLENAMEfOR holds "TableName", while TABLENAME below holds "forTable". As in every
         * holder, TABLENAME is the holder's own name value, so these two must not be swapped.
         */
        public static final String TABLENAMEfOR = "TableName";
        /**
         * Same value as FLOORTABLE.FLOORNAME, "FloorName".
         */
        public static final String TABLEFLOORNAME = "FloorName";
        public static final String TABLETYPE = "TableType";
        public static final String TABLESTATUS = "TableStatus";
        public static final String TABLENAME = "forTable";
    }

    public static abstract class PRODUCT {
        public static final String PCODE = "PCode";
        public static final String PDESC = "PDesc";
        public static final String PSHORTNAME = "PShortName";
        public static final String BUYRATE = "BuyRate";
        public static final String SALERATE = "SalesRate";
        public static final String TABLENAME = "product";
        public static final String GROUPNAME = "GroupName";
    }

    public static abstract class ORDER {
        /**
         * ORDER and OCCUPIEDORDERTABLE use the same four strings for ITEM, QTY, RATE and TNAME.
         * The two holders differ in TABLENAME and in the extra ID, NOTE and TABLESTATUS keys.
         */
        public static final String ITEM = "item";
        public static final String QTY = "qty";
        public static final String RATE = "rate";
        public static final String TNAME = "tableName";

        public static final String TABLENAME = "orderTable";
    }

    public static abstract class OCCUPIEDORDERTABLE {
        public static final String ITEM = "item";
        public static final String QTY = "qty";
        public static final String RATE = "rate";
        public static final String TNAME = "tableName";
        public static final String ID = "id";
        public static final String NOTE = "note";
        public static final String TABLESTATUS = "tableStatus";
        /**
         * UPDATESAVEORDER.TABLENAME holds this same string, so both holders name one table even
         * though their key sets differ.
         */
        public static final String TABLENAME = "occuoiedorderTable";
    }


    public static abstract class OCCUPIEDTABLE {
        /**
         * The value "TableName" differs in case from ORDER.TNAME and OCCUPIEDORDERTABLE.TNAME,
         * which both hold "tableName".
         */
        public static final String TNAME = "TableName";
        public static final String QTY = "Qty";
        public static final String PDESC = "PDesc";
        public static final String TABLENAME = "occupiedTable";
    }

    public static abstract class SAVEORDER {

        /**
         * SAVEORDER, UPDATESAVEORDER and SAVEORDERALREADY share TableCode, PCode, Qty, Rate, Mode,
         * Vno and Sno. SAVEORDER and SAVEORDERALREADY differ only in TABLENAME.
         */
        public static final String TABLECODE = "TableCode";
        public static final String PCODE = "PCode";
        public static final String QTY = "Qty";
        public static final String RATE = "Rate";
        public static final String MODE = "Mode";
        public static final String NARRATION = "Narration";
        public static final String VNO = "Vno";
        public static final String SNO = "Sno";
        public static final String TABLENAME = "orderSaveTable";

    }

    public static abstract class UPDATESAVEORDER {

        public static final String TABLECODE = "TableCode";
        public static final String PCODE = "PCode";
        public static final String QTY = "Qty";
        public static final String RATE = "Rate";
        public static final String MODE = "Mode";
        /**
         * UPDATESAVEORDER has NOTE, "Note", where the other two save holders have NARRATION.
         * OCCUPIEDORDERTABLE.NOTE is the lowercase "note".
         */
        public static final String NOTE = "Note";
        public static final String VNO = "Vno";
        public static final String SNO = "Sno";
        public static final String TABLENAME = "occuoiedorderTable";

    }

    public static abstract class SAVEORDERALREADY {

        public static final String TABLECODE = "TableCode";
        public static final String PCODE = "PCode";
        public static final String QTY = "Qty";
        public static final String RATE = "Rate";
        public static final String MODE = "Mode";
        public static final String NARRATION = "Narration";
        public static final String VNO = "Vno";
        public static final String SNO = "Sno";
        public static final String TABLENAME = "orderSaveAlready";

    }

    public static abstract class USERDETAILS {

        /**
         * Unlike the uppercase constants elsewhere, this constant's name matches its value,
         * "roomName".
         */
        public static final String roomName = "roomName";
        public static final String TABLENAME = "inCheckTable";

    }

}
