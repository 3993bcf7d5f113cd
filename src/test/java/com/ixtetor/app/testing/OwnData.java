package com.ixtetor.app.testing;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The backend stand-in over a fresh data folder of the test's own (deleted afterwards), for answers
 * the shipped data can't give. shipped(path) copies one shipped answer into it.
 */
public class OwnData extends Backend {

    private final File dir;

    public OwnData() {
        this(newDir());
    }

    private OwnData(File dir) {
        super(dir);
        this.dir = dir;
    }

    private static File newDir() {
        try {
            return Files.createTempDirectory("own-data").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Answers this path as the shipped data does. */
    public void shipped(String path) throws Exception {
        answer(path, new String(Files.readAllBytes(new File(SHIPPED_DATA, path + ".json").toPath()), "UTF-8"));
    }

    @Override
    public void after() {
        super.after();
        try (Stream<Path> all = Files.walk(dir.toPath())) {
            all.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
