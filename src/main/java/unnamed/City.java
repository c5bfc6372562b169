/*
 * Holds one city's data as public strings: its name, its parent's name, a code, and English forms
 * of the name and province. toString joins all five into one bracketed line.
 */
package unnamed;

public class City {
        public String name;
        public String parentName;
        public String code;
        public String enName;
        public String enProvince;

        /**
         * pname is stored as parentName. No argument is checked, so any field may be null.
         */
        public City(String name, String pname, String code, String enName, String enProvince) {
                this.name = name;
                this.parentName = pname;
                this.code = code;
                this.enName = enName;
                this.enProvince = enProvince;
        }

        @Override
        public String toString() {
                return "City [code=" + code + ", name=" + name + ", parentName="
                                + parentName + ", enName=" + enName + ", enProvice="
                                + enProvince + "]";
        }
}
