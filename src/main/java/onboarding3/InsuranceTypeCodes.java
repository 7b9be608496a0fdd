/*
 * Fixed lookup from Spanish insurance-type names to numeric codes held as strings; for example,
 * "Salud" maps to "35". It is one static HashMap subclass filled in an instance initializer. Its
 * overrides reject non-String keys and values instead of passing them on. The codes skip some
 * numbers, such as 10, 12 and 14 to 17.
 */
package onboarding3;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public final class InsuranceTypeCodes {

    /**
     * As a plain HashMap, keySet and entrySet come back in hash order, not the order the entries
     * are put here. Lookups are exact and case-sensitive, so "salud" misses.
     */
    public static final HashMap insuranceTypeCodes = new HashMap() {
        {
            put("Accidentes Corporales-Individual", "1");
            put("Incendios", "2");
            put("Robo", "3");
            put("Vida", "4");
            put("Cristales", "5");
            put("Combinado del Hogar", "6");
            put("Responsabilidad Civil General", "7");
            put("Seguro Obligatorio Cazador", "8");
            put("Accidentes Familiar", "9");
            put("Combinado de Decesos y Accidentes", "11");
            put("Comunidades", "13");
            put("Agrarios Combinados", "18");
            put("Accidentes Colectivo", "19");
            put("Vida Colectivo", "20");
            put("Combinado Incendios-Robo", "21");
            put("Santa Luc\u00eda Asistencia", "22");
            put("Combinado Comercios y Oficinas", "23");
            put("Combinado Talleres e Industrias", "24");
            put("Asistencia Familiar", "25");
            put("Accidentes (Ramo 26)", "26");
            put("Asistencia (Ramo 27)", "27");
            put("Combinado de Animales de Compa\u00f1\u00eda", "28");
            put("Combinado de PYMES", "29");
            put("Combinado del Cazador", "30");
            put("Asistencia Sin Fronteras", "31");
            put("Asistencia en P\u00f3lizas Externas", "32");
            put("Asistencia - Decesos", "33");
            put("Colectivo Decesos-Asistencia", "34");
            put("Salud", "35");
            put("Salud Colectivo", "36");
            put("Asistencia Senior a Prima Unica", "37");
            put("MicroSeguro", "38");
            put("Seguro de Empresas", "39");
            put("Salud Dental", "40");
            put("Alquiler Protecci\u00f3n Total", "41");
            put("Hogar (Ramo 42)", "42");
            put("P\u00e9rdidas Pecuniarias (Ramo 43)", "43");
            put("Mascotas (Ramo 44)", "44");
            put("Asistencia - Decesos (Ramo 45)", "45");
        }

        public boolean containsKey(Object key) {
            return key instanceof String ? super.containsKey((String) key) : false;
        }

        // Non-String arguments answer false: containsValue(35) is false, and only the string "35"
        // matches.
        public boolean containsValue(Object value) {
            return value instanceof String ? super.containsValue((String) value) : false;
        }

        public Set entrySet() {
            return super.entrySet();
        }

        // A non-String key gives null without touching the map, the same result as an unknown
        // name.
        public Object get(Object key) {
            return key instanceof String ? super.get((String) key) : null;
        }

        public Set keySet() {
            return super.keySet();
        }

        public int size() {
            return super.size();
        }

        public Collection values() {
            return super.values();
        }

        public Object remove(Object key) {
            return key instanceof String ? super.remove((String) key) : null;
        }

        // Both key and value must be Strings; otherwise nothing is removed and false is returned.
        public boolean remove(Object key, Object value) {
            if (!(key instanceof String)) {
                return false;
            } else {
                return value instanceof String ? super.remove((String) key, (String) value) : false;
            }
        }

        // A non-String key returns the given default. With a String key the default is cast to
        // String, so it must be a String or null.
        public Object getOrDefault(Object key, Object defaultValue) {
            return key instanceof String ? super.getOrDefault((String) key, (String) defaultValue) : defaultValue;
        }
    };
}
