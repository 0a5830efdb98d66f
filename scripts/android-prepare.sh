#!/usr/bin/env bash
# Prepares the Android parts that Maven can't: links the sources that are in the build into
# target/srcset, puts the classes of the AARs on the class path, and runs Debian's aapt to make R
# and the resource package that Robolectric reads (shared/BUILD-NOTES.md tells why each step).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
cd "$root"

# 1. Sources: everything under src/main/java and stubs/java, less the first-commit files that
#    build-sources.txt does not name yet.
rm -rf "$t/srcset" && mkdir -p "$t/srcset"
first=$(git rev-list --max-parents=0 HEAD | tail -n 1)
git ls-tree -r --name-only "$first" -- src/main/java | sort > "$t/first-commit.txt"
{ grep -v '^\s*\(#\|$\)' build-sources.txt || true; } | sort > "$t/in-build.txt"
# (the pieces merged into another file are gone, so they are not listed)
comm -23 "$t/first-commit.txt" "$t/in-build.txt" | while read -r f; do [ ! -e "$f" ] || echo "$f"; done > "$t/left-out.txt"
link() { # link <source root> <file>
  local rel=${2#"$1"/}
  mkdir -p "$t/srcset/$(dirname "$rel")"
  ln -s "$root/$2" "$t/srcset/$rel"
}
find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort | comm -23 - "$t/left-out.txt" |
  while read -r f; do link src/main/java "$f"; done
find stubs/java -type f \( -name '*.java' -o -name '*.kt' \) | while read -r f; do link stubs/java "$f"; done

# 2. AARs: classes into target/classes (test-only ones into target/test-classes), res fixed for aapt.
unpack() { # unpack <aar dir> <classes dir> <unzip dir>
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local d=$3/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qq -o "$aar" -d "$d"
    # META-INF stays: Kotlin finds top-level functions through its *.kotlin_module files.
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$2" 2>/dev/null; done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
}
rm -rf "$t/aar-x" "$t/test-aar-x"
unpack "$t/aars" "$t/classes" "$t/aar-x"
unpack "$t/test-aars" "$t/test-classes" "$t/test-aar-x"

# 3. aapt: R for the app and for every AAR package, and the .ap_ that Robolectric loads.
res_args=(-S src/main/res)
pkgs=()
for d in "$t"/aar-x/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
assets=$root/src/main/assets
[ -d "$assets" ] || { assets=$t/assets; mkdir -p "$assets"; }
mkdir -p "$t/test-classes/com/android/tools"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" -A "$assets" \
  -J "$t/srcset" --custom-package com.eagleeye.gps --extra-packages "$extra" -F "$t/app.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$t/app.ap_
android_custom_package=com.eagleeye.gps
PROPS
