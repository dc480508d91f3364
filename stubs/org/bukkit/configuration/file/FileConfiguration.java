// Stand-in for Paper's FileConfiguration: a YAML file read with SnakeYAML, values found by dotted path.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Object root;

    /**
     * A missing file leaves every value unset, and unlike Paper no bundled defaults back it.
     */
    public FileConfiguration(File file) {
        if (!file.exists()) return;
        try (InputStream in = new FileInputStream(file)) {
            root = new Yaml().load(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /**
     * Unlike Paper, elements are not converted to strings.
     */
    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<String>) value : Collections.emptyList();
    }
}
