#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (exec-maven-plugin, phase generate-sources).
# Before it, maven-dependency-plugin:copy-dependencies has copied every AAR to
# target/aar/main/*.aar (compile/runtime scope) and target/aar/test/*.aar (test scope only).
#  1. each AAR is unzipped to target/aar/<scope>/<name>/ and its classes.jar + libs/*.jar are
#     unzipped into target/classes (test-only AARs: target/test-classes), because Maven itself never
#     puts an AAR on a class path;
#  2. aapt (v1) links the app's res/ + every AAR's res/ against framework-res.apk into
#     target/android/resources.ap_ and writes R.java (into target/generated-sources/r) for the app
#     package and, via --extra-packages, for each library package whose R some library class or
#     some app source (import x.y.R;) uses;
#  3. target/test-classes/com/android/tools/test_config.properties tells Robolectric where they are.
# Usage: android-prepare.sh <basedir> <build-dir> <framework-res.apk>
set -euo pipefail
BASEDIR=$1 TARGET=$2 FRAMEWORK_RES=$3
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android

command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
APP_PKG=$(manifest_package "$MANIFEST")

# unzip a jar into a class directory; META-INF/services files are appended to, not overwritten
extract_jar() {
  local jar=$1 dest=$2 services f
  mkdir -p "$dest"
  services=$(unzip -Z1 "$jar" | grep '^META-INF/services/.' || true)
  if [ -z "$services" ]; then
    unzip -qo "$jar" -d "$dest"
  else
    unzip -qo "$jar" -d "$dest" -x 'META-INF/services/*'
    for f in $services; do mkdir -p "$dest/${f%/*}"; unzip -p "$jar" "$f" >> "$dest/$f"; echo >> "$dest/$f"; done
  fi
  rm -f "$dest/META-INF/MANIFEST.MF"
}

# aapt v1 rejects three constructs that aapt2 accepts and that aapt2-era AARs use; rewrite them
# in the copied resource trees (never in src/):
#   values*/  <id name="x"/>                              -> <item type="id" name="x"/>
#   values*/  <attr format="dimension" name="android:x"/> -> <attr name="android:x"/>
#   layout*/  ="@id/x" (forward reference in the file)    -> ="@+id/x"
fix_res_for_aapt1() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id +name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr +format="[^"]*" +name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr +name="(android:[^"]+)" +format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
}

res_args=() lib_pkgs=()
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/assets" "$GEN"
if [ -d "$BASEDIR/src/main/res" ]; then          # the app's res/ comes first: first -S wins
  cp -r "$BASEDIR/src/main/res" "$OUT/app-res"
  fix_res_for_aapt1 "$OUT/app-res"
  res_args+=(-S "$OUT/app-res")
fi
shopt -s nullglob
for scope in main test; do
  if [ $scope = main ]; then classes=$TARGET/classes; else classes=$TARGET/test-classes; fi
  for aar in "$TARGET/aar/$scope"/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then extract_jar "$jar" "$classes"; fi
    done
    if [ $scope != main ]; then continue; fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      fix_res_for_aapt1 "$d/res"
      res_args+=(-S "$d/res")
    fi
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/assets/"; fi
    if [ -s "$d/R.txt" ]; then lib_pkgs+=("$(manifest_package "$d/AndroidManifest.xml")"); fi
  done
done
if [ -d "$BASEDIR/src/main/assets" ]; then cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"; fi

# Which library packages need an R class: each full R is ~2 MB of source, so only those that a
# library class (e.g. androidx/appcompat/R$styleable) or an app source (import x.y.R;) refers to.
: > "$OUT/r-patterns"
for p in "${lib_pkgs[@]}"; do
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then echo "${p//.//}/R\$" >> "$OUT/r-patterns"; fi
done
for d in "$TARGET/aar/main"/*/; do
  if [ -f "$d/classes.jar" ]; then unzip -p "$d/classes.jar" '*.class' || true; fi
done > "$OUT/lib-classes.bin"
{
  if [ -s "$OUT/r-patterns" ]; then grep -aoF -f "$OUT/r-patterns" "$OUT/lib-classes.bin" || true; fi
  grep -rhoE --include='*.java' '^import +[a-z][A-Za-z0-9_.]*\.R;' "$BASEDIR/src/main/java" 2>/dev/null || true
} | sed -E 's#/R\$$##; s#/#.#g; s/^import +//; s/\.R;$//' | sort -u > "$OUT/r-packages"
rm -f "$OUT/lib-classes.bin"
extra=$(grep -vx -e "$APP_PKG" -e '' "$OUT/r-packages" | paste -sd: - || true)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" -A "$OUT/assets" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$OUT/resources.ap_"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prepare: $(( ${#res_args[@]} / 2 )) res dirs; R.java for $APP_PKG and ${extra:-no library packages}"
