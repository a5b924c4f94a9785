#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries that copy-dependencies put in
# target/aars (classes into target/classes, res into target/aar-res), makes their res link against
# Debian's API-29 framework-res, runs aapt over the app and library res, compiles the R classes and
# writes the file through which Robolectric finds the compiled resources.
set -euo pipefail
base=$1
t=$base/target
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$t/classes" "$t/aar-res" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

packages=()
resargs=()
for aar in "$t"/aars/*/*.aar; do
  name=$(basename "$aar" .aar)
  out=$t/aar-res/$name
  if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$out" 2>/dev/null || true
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 'module-info.class' -d "$t/classes" > /dev/null
    done
    if [ -d "$out/res" ]; then
      # Debian's aapt is older than the one these AARs were built for: four rewrites make them link.
      find "$out/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#\s*android:lStar="[^"]*"##g' \
        -e 's#="@id/#="@+id/#g'
    fi
    touch "$out/.done"
  fi
  if [ -d "$out/res" ] && [ -s "$out/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
    resargs+=(-S "$out/res")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" com.app.ui | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra" \
  -S "$base/src/main/res" "${resargs[@]}"
find "$t/generated-sources/r" -name R.java > "$t/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$t/classes" @"$t/r-sources.txt"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.xz.yuzemi
PROPS

# arouter-compiler 1.5.2 only knows android.support's Fragment: rename that one constant to androidx's,
# so the route processor takes androidx Fragments as fragment routes (installed for kapt by the pom).
src=$t/processor/arouter-compiler-${AROUTER_VERSION:-1.5.2}.jar
dst=$t/processor/arouter-compiler-androidx.jar
if [ -f "$src" ] && { [ ! -f "$dst" ] || [ "$src" -nt "$dst" ]; }; then
  python3 - "$src" "$dst" <<'PY'
import sys, zipfile
old, new = b"android.support.v4.app.Fragment", b"androidx.fragment.app.Fragment"
with zipfile.ZipFile(sys.argv[1]) as zin, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith(".class"):
            # A class-file UTF-8 constant is tag 1, a two-byte length, then the bytes.
            data = data.replace(b"\x01" + len(old).to_bytes(2, "big") + old,
                                b"\x01" + len(new).to_bytes(2, "big") + new)
        zout.writestr(item, data)
PY
fi
