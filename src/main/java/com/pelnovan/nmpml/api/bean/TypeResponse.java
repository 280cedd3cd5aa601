/*
 * Wraps a generic lookup list: one TypeData class reads id/name pairs for categories,
 * subcategories, priorities, vehicles, routes or stations, because each field accepts several JSON
 * key names.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;

public class TypeResponse extends BaseResponse {

    @SerializedName("data")
    public List<TypeData> typeDataList;

    public List<TypeData> getTypeDataList() {
        return typeDataList;
    }

    public void setTypeDataList(List<TypeData> typeDataList) {
        this.typeDataList = typeDataList;
    }

    public static class TypeData {

        /**
         * Gson reads whichever listed key is present into id; if one object carries more than one,
         * the last one encountered wins. Absent, id is 0.
         */
        @SerializedName(value = "categoryid", alternate = {"subcategoryid", "priorityid", "vehicleid", "routeid","stationid"})
        public int id;

        @SerializedName(value = "isstoptoshow")
        public int isstoptoShow;


        /**
         * Same alternates for the display text, e.g. vehicleregno for vehicles and routename for
         * routes.
         */
        @SerializedName(value = "categoryname", alternate = {"subcategoryname", "priorityname", "vehicleregno", "routename","stationname"})
        public String data;


        public int getId() {
            return id;
        }



        public String getData() {
            return data;
        }

        public int getIsstoptoShow() {
            return isstoptoShow;
        }

        @SerializedName("rno")
        public String rno;
        public String getRno() {
            return rno;
        }
        /**
         * Joins rno and data with one space: rno 12A and data Central give 12A Central; a null rno
         * prints as null.
         */
        public String getDataRouteNoName() {
            return getRno()+" "+data;
        }

        public void setRno(String rno) {
            this.rno = rno;
        }
    }
}
